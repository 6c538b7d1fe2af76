/*
 * Describes one entry of an M3U playlist: its name, URL, icon, group title, duration, stream type
 * and category, plus optional series fields (series name, episode count, an episode list kept as
 * one String, and season name). There are two ways to copy an entry: the copy constructor assigns
 * every field by hand, while clone() relies on Object's field-by-field copy. Because every field
 * is a String or an int, both give a copy whose fields can be reassigned without touching the
 * source. toString reports only the seven basic fields, leaving out the series and season data.
 */
package com.cz.POPPlayer.Model.M3U;

@SuppressWarnings("cloneable")
public final class M3UItem implements Cloneable {
    private String category;
    private String itemName;
    private String itemUrl;
    private String itemIcon;
    private String itemGroupTitle;
    private String itemDuration;
    private String streamType;

    /**
     * Series fields start as null and 0, so an entry that is never marked as part of a series
     * reads back as "no series" and "zero episodes".
     */
    private String seriesName = null;
    private int seriesEpisodeCount = 0;
    private String seriesEpisodesList = null;
    private String seasonName;

    public M3UItem() {
    }

    /**
     * Copies all eleven fields one by one; a newly added field has to be added here too, or copies
     * made this way silently lose it.
     */
    public M3UItem(M3UItem clone) {
        this.category = clone.category;
        this.itemName = clone.itemName;
        this.itemUrl = clone.itemUrl;
        this.itemIcon = clone.itemIcon;
        this.itemGroupTitle = clone.itemGroupTitle;
        this.itemDuration = clone.itemDuration;
        this.streamType = clone.streamType;

        this.seriesName = clone.seriesName;
        this.seriesEpisodeCount = clone.seriesEpisodeCount;
        this.seriesEpisodesList = clone.seriesEpisodesList;
        this.seasonName = clone.seasonName;
    }

    /**
     * Since the class implements Cloneable, super.clone() will not throw here; the result is a
     * shallow copy typed as Object, so callers must cast it to M3UItem.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public final String getCategory() {
        return this.category;
    }


    public final String getItemDuration() {
        return this.itemDuration;
    }

    public final String getItemGroupTitle() {
        return this.itemGroupTitle;
    }

    public final String getItemIcon() {
        return this.itemIcon;
    }


    public final String getItemName() {
        return this.itemName;
    }


    public final String getItemUrl() {
        return this.itemUrl;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public int getSeriesEpisodeCount() {
        return seriesEpisodeCount;
    }

    public String getSeriesEpisodesList() {
        return seriesEpisodesList;
    }


    public String getSeriesName() {
        return seriesName;
    }


    public final String getStreamType() {
        return this.streamType;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final void setItemDuration(String itemDuration) {
        this.itemDuration = itemDuration;
    }

    public final void setItemGroupTitle(String itemGroupTitle) {
        this.itemGroupTitle = itemGroupTitle;
    }

    public final void setItemIcon(String itemIcon) {
        this.itemIcon = itemIcon;
    }

    public final void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public final void setItemUrl(String itemUrl) {
        this.itemUrl = itemUrl;
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }

    public void setSeriesEpisodeCount(int seriesEpisodeCount) {
        this.seriesEpisodeCount = seriesEpisodeCount;
    }

    public void setSeriesEpisodesList(String seriesEpisodesList) {
        this.seriesEpisodesList = seriesEpisodesList;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public final void setStreamType(String streamType) {
        this.streamType = streamType;
    }


    /**
     * The series and season fields are left out, so two entries that differ only in those fields
     * log identically.
     */
    public String toString() {
        return "M3UItem(category=" + this.category + ", itemName=" + this.itemName + ", itemUrl=" + this.itemUrl + ", itemIcon=" + this.itemIcon + ", itemGroupTitle=" + this.itemGroupTitle + ", itemDuration=" + this.itemDuration + ", streamType=" + this.streamType + ")";
    }
}
