/*
 * Country record filled by Gson. The JSON key id is bound to countryId.
 */
package com.obverex.dlexchange.model;

import com.google.gson.annotations.SerializedName;

public class CountryModel {

    @SerializedName("id")
    public int countryId;
    public String country;
    public String countryCode;
    public String countryCN;

}
