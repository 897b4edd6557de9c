/*
 * One lazily created holder, without locking, for category and template lists and a
 * CategoryResponse. The lists start empty, and callers read or replace the public fields directly.
 */
package app.maker.main.data;

import app.model.Category;
import app.model.CategoryResponse;
import app.model.TemplateItem;

import java.util.ArrayList;

public class DataCache {
    public static DataCache instance;

    /**
     * categories holds Category objects and templates holds TemplateItem objects.
     */
    public ArrayList<Category> categories = new ArrayList<>();
    public CategoryResponse categoryResponse;
    public ArrayList<TemplateItem> templates = new ArrayList<>();


    public static DataCache getInstance() {
        if (instance == null) {
            instance = new DataCache();
        }
        return instance;
    }
}
