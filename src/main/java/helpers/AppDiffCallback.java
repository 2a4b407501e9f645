package helpers;

import androidx.recyclerview.widget.DiffUtil;

import model.AppInfo;

import java.util.List;
import java.util.Objects;

/**
 * Compares the list an adapter shows with the list that replaces it. The same package is the
 * same row; it is unchanged when its name, size text and mark are unchanged.
 */
public final class AppDiffCallback extends DiffUtil.Callback {
    public final List<AppInfo> oldList;
    public final List<AppInfo> newList;

    public AppDiffCallback(List<AppInfo> oldList, List<AppInfo> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return Objects.equals(oldList.get(oldItemPosition).packageName, newList.get(newItemPosition).packageName);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        AppInfo oldApp = oldList.get(oldItemPosition);
        AppInfo newApp = newList.get(newItemPosition);
        return Objects.equals(oldApp.name, newApp.name) && Objects.equals(oldApp.sizeText, newApp.sizeText)
                && oldApp.selected == newApp.selected;
    }
}
