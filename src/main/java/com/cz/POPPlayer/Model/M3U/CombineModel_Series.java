/*
 * Pairs a film category with the series it contains, so a caller can carry a category and its
 * entries together. The list is kept by reference: the constructor and setSeriesList assign it as
 * given, so the holder and the caller share one list.
 */
package com.cz.POPPlayer.Model.M3U;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.cz.POPPlayer.Model.MDFilmCategory;
import com.cz.POPPlayer.Model.MDSeries;

import java.util.List;

@Keep
public class CombineModel_Series {
    MDFilmCategory mdFilmCategory;
    List<MDSeries> seriesList;

    public CombineModel_Series(MDFilmCategory mdFilmCategory, List<MDSeries> seriesList) {
        this.mdFilmCategory = mdFilmCategory;
        this.seriesList = seriesList;
    }

    public MDFilmCategory getMdFilmCategory() {
        return mdFilmCategory;
    }

    public List<MDSeries> getSeriesList() {
        return seriesList;
    }

    public void setMdFilmCategory(MDFilmCategory mdFilmCategory) {
        this.mdFilmCategory = mdFilmCategory;
    }

    public void setSeriesList(List<MDSeries> seriesList) {
        this.seriesList = seriesList;
    }


    /**
     * seriesList must be non-null here because its toString is called directly; a null category
     * just prints "null".
     */
    @NonNull
    @Override
    public String toString() {
        return "CombineModel{" +
                "mdLiveCategory=" + mdFilmCategory +
                ", mdlIveTv=" + seriesList.toString() +

                '}';
    }
}
