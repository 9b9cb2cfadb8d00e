/*
 * Holds the id that Gson reads from the response's "id" field.
 */
package j0;

import com.google.gson.annotations.SerializedName;

/**
 * 发表内容（攻略、点评）的结果：新内容的 id
 */
public class SubmitResult {
    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }
}
