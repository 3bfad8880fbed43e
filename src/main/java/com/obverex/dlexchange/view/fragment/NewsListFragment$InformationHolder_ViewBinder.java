/*
 * ButterKnife binder entry point that, for an InformationHolder, creates the binding object that
 * fills its view fields from the given source and later clears them.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewsListFragment$InformationHolder_ViewBinder implements ViewBinder<NewsListFragment.InformationHolder> {
  @Override public Unbinder bind(Finder finder, NewsListFragment.InformationHolder target, Object source) {
    return new NewsListFragment$InformationHolder_ViewBinding<>(target, finder, source);
  }
}
