/*
 * Resets the shared calculation state held in GVal's static lists so that a new set of points can
 * be entered and calculated. It then reports the reset on the main status bar. The constructor
 * only keeps the given Context.
 */
package com.obvonex.tbcalculator;

import android.content.Context;

public class GAction {
    Context mContext;

    public GAction(Context context) {
        this.mContext = context;
    }

    /**
     * Empties the point, coordinate and every derived vector, angle and length list, but leaves
     * myList, pn and rev as they are. statusBarMain must be assigned before this is called, or
     * setText throws a NullPointerException.
     */
    public static void clearAllArrayList(){
        GVal.pt.clear();
        GVal.xArray.clear();
        GVal.yArray.clear();
        GVal.zArray.clear();
        GVal.rArray.clear();
        GVal.xVector.clear();
        GVal.yVector.clear();
        GVal.zVector.clear();
        GVal.vd.clear();
        GVal.cos.clear();
        GVal.uxv.clear();
        GVal.ang.clear();
        GVal.arclgth.clear();
        GVal.vt.clear();
        GVal.dbb.clear();
        GVal.fw.clear();
        GVal.fx.clear();
        GVal.fy.clear();
        GVal.fz.clear();
        GVal.faa.clear();
        GVal.fab.clear();
        GVal.fac.clear();
        GVal.fad.clear();
        GVal.fae.clear();
        GVal.faf.clear();
        GVal.fag.clear();
        GVal.fah.clear();
        GVal.rot.clear();
        GVal.tpl.clear();
        GVal.tl.clear();
        GVal.statusBarMain.setText("Memmory Cleared at DisplaySave!!!");
    }

    public String getUserName(){
        return "test";
    }
}
