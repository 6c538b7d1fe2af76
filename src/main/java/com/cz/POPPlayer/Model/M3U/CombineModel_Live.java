/*
 * Pairs one live category with the list of live channel entries that belong to it, so both travel
 * as a single value. The constructor and setters store the given list reference itself, so later
 * changes to that list show through getMdlIveTv().
 */
package com.cz.POPPlayer.Model.M3U;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.cz.POPPlayer.Model.MDLIveTv;
import com.cz.POPPlayer.Model.MDLiveCategory;

import java.util.List;

@Keep
public class CombineModel_Live {

    MDLiveCategory mdLiveCategory;
    List<MDLIveTv> mdlIveTv;

    public CombineModel_Live(MDLiveCategory mdLiveCategory, List<MDLIveTv> mdlIveTv) {
        this.mdLiveCategory = mdLiveCategory;
        this.mdlIveTv = mdlIveTv;
    }

    public MDLiveCategory getMdLiveCategory() {
        return mdLiveCategory;
    }

    public List<MDLIveTv> getMdlIveTv() {
        return mdlIveTv;
    }

    public void setMdLiveCategory(MDLiveCategory mdLiveCategory) {
        this.mdLiveCategory = mdLiveCategory;
    }

    public void setMdlIveTv(List<MDLIveTv> mdlIveTv) {
        this.mdlIveTv = mdlIveTv;
    }


    /**
     * A null category prints as "null", but the list is dereferenced explicitly, so it must be
     * non-null before this is called.
     */
    @NonNull
    @Override
    public String toString() {
        return "CombineModel{" +
                "mdLiveCategory=" + mdLiveCategory +
                ", mdlIveTv=" + mdlIveTv.toString() +

                '}';
    }
}
