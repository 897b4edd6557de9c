package app.network.api;

import app.model.Category;
import app.model.CategoryResponse;
import app.model.TemplateItem;

import java.util.ArrayList;

public class TemplateCache {
    public static TemplateCache instance;

    /**
     * By type, items holds Category objects while categories holds TemplateItem objects.
     */
    public ArrayList<Category> items = new ArrayList<>();
    public CategoryResponse response;
    public ArrayList<TemplateItem> categories = new ArrayList<>();


    public static TemplateCache getInstance() {
        if (instance == null) {
            instance = new TemplateCache();
        }
        return instance;
    }
}
