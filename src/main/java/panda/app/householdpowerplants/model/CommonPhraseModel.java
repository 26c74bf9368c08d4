/*
 * Supplies a built-in list of phrases: getPhrasesFromJson parses the embedded JSON with Gson into
 * a new CommonPhraseModel and returns that object's phrases, leaving this instance's phrases field
 * unchanged.
 */
package panda.app.householdpowerplants.model;

import com.google.gson.Gson;

import java.util.List;

public class CommonPhraseModel {

    private List<PhraseModel> phrases;
    /**
     * Gson fills fields by name, so these keys must match the field names here and in PhraseModel.
     */
    private final String content = "{\"phrases\":[{\"id\":1,\"type\":1,\"phrase\":\"不满意\"},{\"id\":2,\"type\":1,\"phrase\":\"一般\"},{\"id\":3,\"type\":1,\"phrase\":\"比较满意\"},{\"id\":4,\"type\":1,\"phrase\":\"非常满意\"},{\"id\":18,\"type\":1,\"phrase\":\"这小哥服务不错耶\"},{\"id\":19,\"type\":1,\"phrase\":\"服务意识很强\"},{\"id\":21,\"type\":1,\"phrase\":\"提前完成，质量显著\"}]}";

    public List<PhraseModel> getPhrases() {
        return phrases;
    }

    public void setPhrases(List<PhraseModel> phrases) {
        this.phrases = phrases;
    }

    public List<PhraseModel> getPhrasesFromJson(){
        Gson gson = new Gson();
        // Each call builds a fresh Gson and a fresh list.
        return gson.fromJson(content, CommonPhraseModel.class).getPhrases();
    }
}
