/*
 * A lazy view-model lookup: getValue calls the store and factory producers only on its first call,
 * asks a ViewModelProvider for the instance of type, and caches it so that later calls return the
 * same object.
 */
package app.core;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/** Kotlin's "by viewModels()": the view model of the store, built on the first getValue. */
public final class ViewModelDelegate {
    public final KClass type;
    public final Function0<?> storeProducer;
    public final Function0<?> factoryProducer;
    public final Function0<?> extrasProducer;
    private ViewModel value;

    public ViewModelDelegate(KClass type, Function0<?> storeProducer, Function0<?> factoryProducer, Function0<?> extrasProducer) {
        this.type = type;
        this.storeProducer = storeProducer;
        this.factoryProducer = factoryProducer;
        this.extrasProducer = extrasProducer;
    }

    public Object getValue() {
        if (value == null) {
            // ViewModelProvider.get returns the model already in the store when there is one, so
            // the factory builds a new model only when the store lacks it; the cache here saves
            // repeating the lookup.
            value = new ViewModelProvider((ViewModelStore) storeProducer.invoke(),
                    (ViewModelProvider.Factory) factoryProducer.invoke()).get(JvmClassMappingKt.getJavaClass(type));
        }
        return value;
    }
}
