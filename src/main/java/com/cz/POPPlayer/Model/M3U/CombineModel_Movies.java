/*
 * Pairs one film category with the list of movies filed under it, so both can be handed around as
 * one value. The constructor and setters assign the caller's list reference directly, with no
 * copy, so edits to that list remain visible through getMoviesList().
 */
package com.cz.POPPlayer.Model.M3U;

import androidx.annotation.NonNull;

import com.cz.POPPlayer.Model.MDFilmCategory;
import com.cz.POPPlayer.Model.MDMovies;

import java.util.List;

public class CombineModel_Movies {
    MDFilmCategory mdFilmCategory;
    List<MDMovies> moviesList;

    public CombineModel_Movies(MDFilmCategory mdFilmCategory, List<MDMovies> moviesList) {
        this.mdFilmCategory = mdFilmCategory;
        this.moviesList = moviesList;
    }

    public MDFilmCategory getMdFilmCategory() {
        return mdFilmCategory;
    }

    public List<MDMovies> getMoviesList() {
        return moviesList;
    }

    public void setMdFilmCategory(MDFilmCategory mdFilmCategory) {
        this.mdFilmCategory = mdFilmCategory;
    }

    public void setMoviesList(List<MDMovies> moviesList) {
        this.moviesList = moviesList;
    }


    /**
     * Unlike the category, moviesList is dereferenced here, so toString throws
     * NullPointerException if the list was set to null.
     */
    @NonNull
    @Override
    public String toString() {
        return "CombineModel{" +
                "mdLiveCategory=" + mdFilmCategory +
                ", mdlIveTv=" + moviesList.toString() +

                '}';
    }
}
