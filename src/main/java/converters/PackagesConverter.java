package converters;

import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Packages.Tables.Packages.PackageTbl;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Room type converter for mainPageTbl.packages: the list as JSON text (null stays null).
 */
public class PackagesConverter {

    public static String fromPackages(List<PackageTbl> packages) {
        return packages == null ? null : new Gson().toJson(packages);
    }

    public static List<PackageTbl> toPackages(String json) {
        return json == null ? null : new Gson().fromJson(json, new TypeToken<List<PackageTbl>>() {}.getType());
    }
}
