/*
 * Reuses the news list, with information type code "4" selecting what it loads.
 */
package com.obverex.dlexchange.view.fragment;

public class TeacherTalkListFragment extends NewsListFragment {

    @Override
    public String getInformationType() {
        return "4";
    }
}
