// Stand-in for two R8-merged androidx holders: a ViewModelProvider, and (kind 14) an input content info below API 25.
package common;

import android.content.ClipDescription;
import android.net.Uri;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlinsupport.KotlinClassReference;

import viewmodel.EmptyCreationExtras;

public final class CompositeHolder {
    private ViewModelStore store;
    private ViewModelProvider.Factory factory;
    private EmptyCreationExtras extras;
    public Uri contentUri;
    public ClipDescription description;
    public Uri linkUri;

    public CompositeHolder(ViewModelStore store, ViewModelProvider.Factory factory, EmptyCreationExtras extras) {
        this.store = store;
        this.factory = factory;
        this.extras = extras;
    }

    public CompositeHolder(Uri contentUri, ClipDescription description, Uri linkUri, int kind, boolean unused) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }

    public ViewModel getViewModel(KotlinClassReference type, String key) {
        ViewModel model = this.store.get(key);
        if (!type.jClass.isInstance(model)) {
            // Extras go to the factory as given, while androidx first adds the key under
            // VIEW_MODEL_KEY.
            model = this.factory.create(type.jClass, this.extras);
            this.store.put(key, model);
        }
        return model;
    }
}
