package com.sahooz.library;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for CountryPicker's PickActivity (not served by the registry): lists the countries
 * (ISO codes with their Chinese names, e.g. CN 中国); tapping one finishes with RESULT_OK and the
 * country's JSON in the extra "country" (read back with Country.fromJson).
 */
public class PickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<Country> countries = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (String code : Locale.getISOCountries()) {
            String name = new Locale("", code).getDisplayCountry(Locale.SIMPLIFIED_CHINESE);
            countries.add(new Country(code, name));
            names.add(name);
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra("country", countries.get(position).toJson()));
            finish();
        });
        setContentView(list);
    }
}
