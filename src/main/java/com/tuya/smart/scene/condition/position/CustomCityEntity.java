/*
 * Adapts a LocationCity into an entry for a selectable option list. The option name is the city,
 * and the section heading is derived from the first character of the pinyin.
 */
package com.tuya.smart.scene.condition.position;

import android.text.TextUtils;

import com.tuya.smart.api.MicroContext;
import com.tuya.smart.index.select.api.ITYOptionEntity;
import com.tuya.smart.scene.condition.R;
import com.tuya.smart.scene.model.condition.LocationCity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CustomCityEntity extends LocationCity implements ITYOptionEntity  {

    /**
     * Examples: "beijing" gives "B", "-abc" gives the localized positioning-address string, and
     * "1abc", empty or null gives "#".
     */
    @Override
    public String getSection() {
        String result = "#";
        if (TextUtils.isEmpty(getPinYin())) {
            return result;
        } else {
            // getPinYin is called again here, so this relies on it returning the same non-empty
            // value as in the emptiness check.
            String word = getPinYin().substring(0,1);
            Pattern pattern = Pattern.compile("[a-zA-Z]");
            Matcher matcher = pattern.matcher(word);
            if (matcher.matches()) {
                result = word.toUpperCase();
            }
            // A leading dash does not match the letter pattern, so this branch overrides the "#"
            // default with the localized heading.
            if(TextUtils.equals(word,"-")) {
                return MicroContext.getApplication().getString(R.string.ty_smart_positioning_address);
            }
        }
        return result;

    }


    @Override
    public String getOptionName() {
        return getCity();
    }

    @Override
    public String getOptionSubName() {
        // No subtitle is shown for a city option.
        return null;
    }

    @Override
    public String getKey() {
        // No key is supplied; callers get null.
        return null;
    }

    /**
     * Forwards the interface's getPinYin spelling to the superclass's getPinyin.
     */
    @Override
    public String getPinYin() {
        return super.getPinyin();
    }
}
