package android.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * What the data binding compiler generates for this app: the mapper that DataBindingUtil creates.
 * It asks this app's module mapper and the mappers it depends on, in that order; each module
 * mapper extends this class and answers for its own layouts.
 */
public class DataBinderMapper {
    /** The app's minSdkVersion; ViewDataBinding reads it. */
    static final int TARGET_MIN_SDK = 21;

    /**
     * Null until the first lookup; mappers() fills it once and then reuses it.
     */
    private List<DataBinderMapper> mappers;

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // The first non-null answer wins, so a mapper earlier in the walk shadows later ones for
        // the same layout id.
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mappers()) {
            int layoutId = mapper.getLayoutId(tag);
            // 0 is the no-match value, the same as the final return, so the walk goes on to the
            // next mapper.
            if (layoutId != 0) {
                return layoutId;
            }
        }
        return 0;
    }

    public String convertBrIdToString(int id) {
        for (DataBinderMapper mapper : mappers()) {
            String name = mapper.convertBrIdToString(id);
            if (name != null) {
                return name;
            }
        }
        return null;
    }

    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // Only the app module's mapper is listed here; mappers() reaches the rest through each
        // mapper's own collectDependencies.
        result.add(new com.ixrador.ixrador.DataBinderMapperImpl());
        return result;
    }

    /**
     * The module mappers reachable through collectDependencies, each once.
     */
    private synchronized List<DataBinderMapper> mappers() {
        // Synchronized, so two threads cannot build the list twice; once built, it is not rebuilt.
        if (mappers == null) {
            mappers = new ArrayList<DataBinderMapper>();
            List<DataBinderMapper> pending = new ArrayList<DataBinderMapper>(collectDependencies());
            List<Class<?>> seen = new ArrayList<Class<?>>();
            while (!pending.isEmpty()) {
                // Taking from the front makes the walk breadth-first, keeping the app's mapper
                // ahead of its dependencies.
                DataBinderMapper mapper = pending.remove(0);
                // Duplicates are found by class, not instance: a mapper class reached by two paths
                // is kept once, and a cycle ends.
                if (!seen.contains(mapper.getClass())) {
                    seen.add(mapper.getClass());
                    mappers.add(mapper);
                    pending.addAll(mapper.collectDependencies());
                }
            }
        }
        return mappers;
    }
}
