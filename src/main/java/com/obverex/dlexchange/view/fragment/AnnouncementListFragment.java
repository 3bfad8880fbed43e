/*
 * Reuses the news list and reports "1" as its information type.
 */
package com.obverex.dlexchange.view.fragment;

public class AnnouncementListFragment extends NewsListFragment {

    @Override
    public String getInformationType() {
        return "1";
    }
}
