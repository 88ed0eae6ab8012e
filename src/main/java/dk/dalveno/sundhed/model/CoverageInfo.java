/*
 * A Gson model that pairs a title with the list of Content entries under the JSON key "content";
 * it only stores and returns them.
 */
package dk.dalveno.sundhed.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class CoverageInfo {
    @SerializedName("title")
    private final String title;
    @SerializedName("content")
    private final List<Content> contents;

    public CoverageInfo(String title, List<Content> contents) {
        this.title = title;
        this.contents = contents;
    }

    public final List<Content> getContents() {
        return this.contents;
    }

    public final String getTitle() {
        return this.title;
    }
}
