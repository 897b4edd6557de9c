/*
 * Holds an export target path plus input and output JSON arrays; the title argument is not stored.
 */
package app.model;

import org.json.JSONArray;

public class ExportRequest {

    public String path;
    public JSONArray inputs,outputs;

    public ExportRequest(String title,String path,JSONArray input,JSONArray output){
        this.path = path;
        this.inputs = input;
        this.outputs = output;
    }
}
