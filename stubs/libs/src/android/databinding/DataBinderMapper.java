package android.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * STAND-IN for the data-binding DataBinderMapper, which library 1.3.1 expects the build tool to
 * generate in the app. DataBindingUtil of 1.3.1 creates a bare instance of it; that instance hands
 * every call to the app's mapper (com.bribenix.DataBinderMapperImpl) and to the mappers it
 * depends on, and answers from the first one that knows the layout. Subclasses, the app's mapper
 * among them, override every call.
 */
public class DataBinderMapper {

    /** Read by ViewDataBinding of 1.3.1: the app's minSdkVersion. */
    public static final int TARGET_MIN_SDK = 21;

    private List<DataBinderMapper> mappers;

    private synchronized List<DataBinderMapper> mappers() {
        if (mappers == null) {
            DataBinderMapper app = new com.bribenix.DataBinderMapperImpl();
            mappers = new ArrayList<>();
            mappers.add(app);
            mappers.addAll(app.collectDependencies());
        }
        return mappers;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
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
        return Collections.emptyList();
    }
}
