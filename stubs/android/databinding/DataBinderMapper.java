/*
 * Stand-in for android.databinding.DataBinderMapper, which the data binding compiler of 1.x
 * generates into the app (the library aar only calls it): DataBindingUtil 1.3.1 creates one with
 * "new DataBinderMapper()" and asks it for the binding of each inflated layout. The app's own
 * mapper (com.cydelix.mobile.android.core.presentation.DataBinderMapperImpl) is written in the
 * later form, as a subclass of this class that names the mappers it depends on in
 * collectDependencies(). The instance DataBindingUtil creates hands each question to the app's
 * mapper and those dependencies, the first answer wins; a subclass answers for itself.
 */
package android.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DataBinderMapper {

    /**
     * The app's minSdkVersion (AndroidManifest.xml); ViewDataBinding reads it.
     */
    static final int TARGET_MIN_SDK = 21;

    private static final String APP_MAPPER = "com.cydelix.mobile.android.core.presentation.DataBinderMapperImpl";

    private List<DataBinderMapper> mappers;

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

    private List<DataBinderMapper> mappers() {
        if (mappers == null) {
            List<DataBinderMapper> found = new ArrayList<>();
            if (getClass() == DataBinderMapper.class) {
                add(found, appMapper());
            }
            mappers = found;
        }
        return mappers;
    }

    // the mapper itself, then the ones it depends on, each class once
    private static void add(List<DataBinderMapper> found, DataBinderMapper mapper) {
        for (DataBinderMapper known : found) {
            if (known.getClass() == mapper.getClass()) {
                return;
            }
        }
        found.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            add(found, dependency);
        }
    }

    private static DataBinderMapper appMapper() {
        try {
            return (DataBinderMapper) Class.forName(APP_MAPPER).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The app's data binder mapper " + APP_MAPPER + " is not in the build", e);
        }
    }
}
