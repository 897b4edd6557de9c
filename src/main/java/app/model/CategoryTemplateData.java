/*
 * Payload inside CategoryResponse that pairs the categories and templates JSON arrays as
 * ArrayLists; Gson leaves either one null when its key is absent, and the getters return the
 * fields themselves.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CategoryTemplateData {

    @SerializedName("categories")
    private ArrayList<Category> categories;

    @SerializedName("templates")
    private ArrayList<TemplateItem> templates;

    public ArrayList<Category> getCategories() {
        return this.categories;
    }

    public ArrayList<TemplateItem> getTemplates() {
        return this.templates;
    }

}
