/*
 * Feeds the garbage groups to an expandable list, giving each group a CleanGroupView header and a
 * single child row, a CleanExpandView that lays out all of that group's items. Groups and child
 * lists are set separately and matched by index, so child list i must belong to group i. Taps on a
 * header's check icon and on items in a child grid both go to the one ItemPositionListener passed
 * in.
 */
package app.clean.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.torsavio.library.function.clean.garbage.GarbageGroup;
import com.torsavio.library.function.clean.garbage.GarbageItem;

import java.util.ArrayList;
import java.util.List;

public class CleanExpandableAdapter extends BaseExpandableListAdapter {

    public final Context context;
    public final ItemPositionListener listener;
    public List<GarbageGroup> groups = new ArrayList<>();
    public List<List<GarbageItem>> children = new ArrayList<>();

    public CleanExpandableAdapter(Context context, ItemPositionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setChildGroups(List<List<GarbageItem>> childGroups) {
        this.children = childGroups;
        notifyDataSetChanged();
    }

    public void setGroups(List<GarbageGroup> groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this.children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        CleanExpandView expandView;
        if (convertView instanceof CleanExpandView) {
            expandView = (CleanExpandView) convertView;
        } else {
            expandView = new CleanExpandView(context, null, 0);
            convertView = expandView;
        }

        expandView.bindChildren(groupPosition, this.children.get(groupPosition), listener);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Reports one child per group whenever any child lists were set and none before, since the
        // single child view shows the whole item list of its group.
        return this.children.isEmpty() ? 0 : 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        CleanGroupView groupView;
        if (convertView instanceof CleanGroupView) {
            groupView = (CleanGroupView) convertView;
        } else {
            groupView = new CleanGroupView(context, null, 0);
            convertView = groupView;
        }

        // The listener is set on every bind, because a reused header may have been bound to a
        // different group; it captures this call's group position.
        groupView.setCheckClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemRemoved(groupPosition);
            }
        });

        groupView.bindItem(groups.get(groupPosition));
        // The header shows its expanded look only while expanded and after child lists were set.
        groupView.setExpanded(isExpanded && children != null && children.size() > 0);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // A group's row is selectable only while its filtered item list is non-empty.
        return this.children.get(groupPosition) != null && this.children.get(groupPosition).size() > 0;
    }
}
