package converters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.model3.LandingLink;

/**
 * Room type converter for mainPageTbl.landingLinks: the list as JSON text (null stays null).
 */
public class LandingLinksConverter {

    public static String fromLandingLinks(List<LandingLink> landingLinks) {
        return landingLinks == null ? null : new Gson().toJson(landingLinks);
    }

    public static List<LandingLink> toLandingLinks(String json) {
        return json == null ? null : new Gson().fromJson(json, new TypeToken<List<LandingLink>>() {}.getType());
    }
}
