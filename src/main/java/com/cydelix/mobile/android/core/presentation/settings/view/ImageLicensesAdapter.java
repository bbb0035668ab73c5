/*
 * Shows image license entries in a RecyclerView, one row per entry, with the entry's title, author
 * and license text and a thumbnail fetched through the image loader. Rows are only appended, one
 * at a time, through addLicense, or removed all at once by clear. Each view holder reports a row
 * tap back to the adapter through the ValueCallback interface the adapter implements. The adapter
 * then looks up that row's URL and, if the URL is non-empty, publishes it on an observable field
 * that callers subscribe to with addUrlObserver.
 */
package com.cydelix.mobile.android.core.presentation.settings.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydelix.mobile.android.audio.events.Image2;
import com.cydelix.mobile.android.audio.events.ImageDescriptor;
import com.cydelix.mobile.android.audio.events.LicenseDetails;
import com.cydelix.mobile.android.core.common.media.utils.Images;
import com.cydelix.mobile.android.core.common.observable.ObservableField;
import com.cydelix.mobile.android.core.common.observable.ObservableFieldObserver;
import com.cydelix.mobile.android.core.presentation.utils.ValueCallback;
import com.cydelix.mobile.android.da.R;

import java.util.ArrayList;
import java.util.List;

public class ImageLicensesAdapter extends RecyclerView.Adapter<ImageLicensesAdapter.ImageLicenseViewHolder> implements
        ValueCallback<ImageLicensesAdapter.ImageLicenseViewHolder> {

    /**
     * Backing list for the rows; adapter positions index straight into it, and only addLicense and
     * clear change it.
     */
    @NonNull
    private final List<Image2> items = new ArrayList<>();

    /**
     * Holds the most recently tapped license URL for observers; a null or empty URL is never
     * written here.
     */
    @NonNull
    private final ObservableField<String> urlClicks = new ObservableField<>();

    @NonNull
    private final Context context;

    @NonNull
    private final Images imageLoader;

    public ImageLicensesAdapter(@NonNull Context context, @NonNull Images imageLoader) {
        this.context = context;
        this.imageLoader = imageLoader;
    }

    @NonNull
    @Override
    public ImageLicenseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createLicenseViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageLicenseViewHolder holder, int position) {
        bindLicense(holder, position);
    }

    @Override
    public void accept(@NonNull ImageLicenseViewHolder value, int position) {
        onLicenseClicked(value, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addLicense(@NonNull Image2 license) {
        items.add(license);
        // Runs after the add, so size() - 1 is the new item's index; the third license added gives
        // position 2. Notifying only that slot leaves the existing rows bound as they are.
        notifyItemInserted(items.size() - 1);
    }

    public ImageLicenseViewHolder createLicenseViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.image_license_item, parent, false);
        // Passing the adapter as the callback routes every row tap into accept and from there to
        // onLicenseClicked.
        return new ImageLicenseViewHolder(view, this);
    }

    public void bindLicense(@NonNull ImageLicenseViewHolder holder, int position) {
        Image2 image = items.get(position);
        LicenseDetails license = image.getLicenseDetails();
        holder.title.setText(license.getTitle());
        holder.author.setText(license.getAuthor());
        holder.license.setText(license.getLicense());
        // The tablet flag goes to createLessonImage together with the image uuid, so the
        // descriptor is built for the current device class.
        boolean isTablet = com.cydelix.mobile.android.core.domain.utils.ContextExtensionsKt.isTablet(context);

        ImageDescriptor descriptor = ImageDescriptor.createLessonImage(image.getUuid(), isTablet);

        imageLoader.load(descriptor)
                .onto(holder.image);
    }

    public void onLicenseClicked(@NonNull ImageLicenseViewHolder holder, int position) {
        // The position has already been checked against NO_POSITION in the holder, so items.get
        // receives a real index.
        final String url = items.get(position).getLicenseDetails().getUrl();
        if (url != null && !url.isEmpty()) {
            urlClicks.setValue(url);
        }
    }

    void addUrlObserver(@NonNull ObservableFieldObserver<String> observer) {
        urlClicks.addObserver(observer);
    }

    void clear() {
        // remove all url observers
        urlClicks.deleteObservers();
        items.clear();
        // A full refresh is used because every row was removed at once.
        notifyDataSetChanged();
    }

    public static class ImageLicenseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @NonNull
        ImageView image;
        @NonNull
        TextView title;
        @NonNull
        TextView author;
        @NonNull
        TextView license;

        @NonNull
        private final ValueCallback<ImageLicenseViewHolder> clickListener;

        /**
         * The four child views are looked up once here, so binding a reused holder does no further
         * findViewById calls.
         */
        public ImageLicenseViewHolder(@NonNull View itemView,
                                      @NonNull ValueCallback<ImageLicenseViewHolder> clickListener) {
            super(itemView);
            image = itemView.findViewById(R.id.image_license_image);
            title = itemView.findViewById(R.id.image_license_title);
            author = itemView.findViewById(R.id.image_license_author);
            license = itemView.findViewById(R.id.image_license_license);
            this.clickListener = clickListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns NO_POSITION for a row being removed or not yet laid out.
            // Skipping that case stops items.get(-1) from throwing.
            final int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                clickListener.accept(this, position);
            }
        }
    }
}
