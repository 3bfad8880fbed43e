/*
 * Feeds an ExpandableListView from a list of BeanType, with each entry as a group row and the
 * entries of its getSecondTypes() as its child rows, both shown as one line of name text in
 * platform list layouts. The list is not copied, so counts and rows reflect the caller's list as
 * it is at each call.
 */
package com.obverex.dlexchange.view.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.obverex.dlexchange.model.BeanType;

import java.util.List;

/**
 * Two-level list of BeanType: each group's name, then the names of its second types. The list is
 * shared with the caller, which changes it and calls notifyDataSetChanged.
 */
public class TypesListAdapter extends BaseExpandableListAdapter {

    private final LayoutInflater mInflater;
    /**
     * Held by reference, and the adapter itself never changes it.
     */
    private final List<BeanType> mTypes;

    public TypesListAdapter(Context context, List<BeanType> types) {
        mInflater = LayoutInflater.from(context);
        mTypes = types;
    }

    @Override
    public int getGroupCount() {
        return mTypes.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The group's second-type list must not be null. For example, groups A with 2 second types
        // and B with none give getGroupCount() 2 and getChildrenCount(1) 0.
        return mTypes.get(groupPosition).getSecondTypes().size();
    }

    @Override
    public BeanType getGroup(int groupPosition) {
        return mTypes.get(groupPosition);
    }

    @Override
    public BeanType getChild(int groupPosition, int childPosition) {
        return mTypes.get(groupPosition).getSecondTypes().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * IDs above are only positions, so one id can name different items after the list changes;
     * false tells the list not to rely on them.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given, and its text is always set again below so an
        // old name never stays.
        if (convertView == null) {
            convertView = mInflater.inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getGroup(groupPosition).getName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getChild(groupPosition, childPosition).getName());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets clicks on child rows reach the list's child-click listener.
        return true;
    }
}
