/*
 * Binds a DatePickerActivity by creating a DatePickerActivity_ViewBinding, which is returned as
 * the Unbinder that later releases the views.
 */
package com.obverex.dlexchange.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DatePickerActivity_ViewBinder implements ViewBinder<DatePickerActivity> { @Override
public Unbinder bind(Finder finder, DatePickerActivity target, Object source) { return new DatePickerActivity_ViewBinding<>(target, finder, source); } }
