/*
 * A single Action whose behaviour is picked by the kind fixed at construction, so one class serves
 * many separate callbacks. Kinds 0 through 23 treat the argument as a ServiceDefinition and
 * reassign its boundTypes to what ListUtils.plus returns for the current list and one class
 * reference, or two for kind 12. Kind 24 returns an item descriptor's data, and kind 25 configures
 * an AnimatedView. Kinds 26 to 28 fill DiagnosticScreen dialogs with text, items and buttons, and
 * any other kind returns a Purchase's details.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Implementing Action lets callers keep one instance per kind and invoke it with a single Object
 * argument.
 */
public final class ActionRouter implements Action {
    /**
     * Selects the branch taken in invoke; because it is final, a given instance always performs
     * the same action.
     */
    public final int kind;

    public ActionRouter(int kind) {
        this.kind = kind;
    }

    /**
     * The caller must pass an object of the type the kind expects, or the cast in that branch
     * throws ClassCastException. Side-effect branches return UnitValue.INSTANCE, while kind 24 and
     * the default branch return a value read from the argument.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ServiceDefinition definition = (ServiceDefinition) obj;
                // The ServiceDefinition passed in is changed as a side effect, because its
                // boundTypes field is reassigned here; kinds 1 to 23 follow the same pattern with
                // a different class each.
                definition.boundTypes = ListUtils.plus((Collection) definition.boundTypes, ClassRefs.of(AppComponent.class));
                return UnitValue.INSTANCE;
            case 1:
                ServiceDefinition definition2 = (ServiceDefinition) obj;
                definition2.boundTypes = ListUtils.plus((Collection) definition2.boundTypes, ClassRefs.of(AppRepository.class));
                return UnitValue.INSTANCE;
            case 2:
                ServiceDefinition definition3 = (ServiceDefinition) obj;
                definition3.boundTypes = ListUtils.plus((Collection) definition3.boundTypes, ClassRefs.of(IconCache.class));
                return UnitValue.INSTANCE;
            case 3:
                ServiceDefinition definition4 = (ServiceDefinition) obj;
                definition4.boundTypes = ListUtils.plus((Collection) definition4.boundTypes, ClassRefs.of(Window.class));
                return UnitValue.INSTANCE;
            case 4:
                ServiceDefinition definition5 = (ServiceDefinition) obj;
                definition5.boundTypes = ListUtils.plus((Collection) definition5.boundTypes, ClassRefs.of(WidgetHost.class));
                return UnitValue.INSTANCE;
            case 5:
                ServiceDefinition definition6 = (ServiceDefinition) obj;
                definition6.boundTypes = ListUtils.plus((Collection) definition6.boundTypes, ClassRefs.of(Categorizer.class));
                return UnitValue.INSTANCE;
            case 6:
                ServiceDefinition definition7 = (ServiceDefinition) obj;
                definition7.boundTypes = ListUtils.plus((Collection) definition7.boundTypes, ClassRefs.of(LaunchListener.class));
                return UnitValue.INSTANCE;
            case 7:
                ServiceDefinition definition8 = (ServiceDefinition) obj;
                definition8.boundTypes = ListUtils.plus((Collection) definition8.boundTypes, ClassRefs.of(AppObserver.class));
                return UnitValue.INSTANCE;
            case 8:
                ServiceDefinition definition9 = (ServiceDefinition) obj;
                definition9.boundTypes = ListUtils.plus((Collection) definition9.boundTypes, ClassRefs.of(AppStore.class));
                return UnitValue.INSTANCE;
            case 9:
                ServiceDefinition definition10 = (ServiceDefinition) obj;
                definition10.boundTypes = ListUtils.plus((Collection) definition10.boundTypes, ClassRefs.of(FeatureFlags2.class));
                return UnitValue.INSTANCE;
            case 10:
                ServiceDefinition definition11 = (ServiceDefinition) obj;
                definition11.boundTypes = ListUtils.plus((Collection) definition11.boundTypes, ClassRefs.of(AppController.class));
                return UnitValue.INSTANCE;
            case 11:
                ServiceDefinition definition12 = (ServiceDefinition) obj;
                definition12.boundTypes = ListUtils.plus((Collection) definition12.boundTypes, ClassRefs.of(AppProvider.class));
                return UnitValue.INSTANCE;
            case 12:
                ServiceDefinition definition13 = (ServiceDefinition) obj;
                // This is the only branch that binds two types: the AppInitializer result is
                // stored in boundTypes first. That result is then passed to a second
                // ListUtils.plus call with AppLifecycleListener, so the final list comes from both
                // calls in that order.
                ArrayList list = ListUtils.plus((Collection) definition13.boundTypes, ClassRefs.of(AppInitializer.class));
                definition13.boundTypes = list;
                definition13.boundTypes = ListUtils.plus(list, ClassRefs.of(AppLifecycleListener.class));
                return UnitValue.INSTANCE;
            case 13:
                ServiceDefinition definition14 = (ServiceDefinition) obj;
                definition14.boundTypes = ListUtils.plus((Collection) definition14.boundTypes, ClassRefs.of(AppManager.class));
                return UnitValue.INSTANCE;
            case 14:
                ServiceDefinition definition15 = (ServiceDefinition) obj;
                definition15.boundTypes = ListUtils.plus((Collection) definition15.boundTypes, ClassRefs.of(AppTracker.class));
                return UnitValue.INSTANCE;
            case 15:
                ServiceDefinition definition16 = (ServiceDefinition) obj;
                definition16.boundTypes = ListUtils.plus((Collection) definition16.boundTypes, ClassRefs.of(AppScheduler.class));
                return UnitValue.INSTANCE;
            case 16:
                ServiceDefinition definition17 = (ServiceDefinition) obj;
                definition17.boundTypes = ListUtils.plus((Collection) definition17.boundTypes, ClassRefs.of(AppLoader.class));
                return UnitValue.INSTANCE;
            case 17:
                ServiceDefinition definition18 = (ServiceDefinition) obj;
                definition18.boundTypes = ListUtils.plus((Collection) definition18.boundTypes, ClassRefs.of(DispatcherSet.class));
                return UnitValue.INSTANCE;
            case 18:
                ServiceDefinition definition19 = (ServiceDefinition) obj;
                definition19.boundTypes = ListUtils.plus((Collection) definition19.boundTypes, ClassRefs.of(AppHandler.class));
                return UnitValue.INSTANCE;
            case 19:
                ServiceDefinition definition20 = (ServiceDefinition) obj;
                definition20.boundTypes = ListUtils.plus((Collection) definition20.boundTypes, ClassRefs.of(Tagger.class));
                return UnitValue.INSTANCE;
            case 20:
                ServiceDefinition definition21 = (ServiceDefinition) obj;
                definition21.boundTypes = ListUtils.plus((Collection) definition21.boundTypes, ClassRefs.of(AppMonitor.class));
                return UnitValue.INSTANCE;
            case 21:
                ServiceDefinition definition22 = (ServiceDefinition) obj;
                definition22.boundTypes = ListUtils.plus((Collection) definition22.boundTypes, ClassRefs.of(AppSettings.class));
                return UnitValue.INSTANCE;
            case 22:
                ServiceDefinition definition23 = (ServiceDefinition) obj;
                definition23.boundTypes = ListUtils.plus((Collection) definition23.boundTypes, ClassRefs.of(Toaster.class));
                return UnitValue.INSTANCE;
            case 23:
                ServiceDefinition definition24 = (ServiceDefinition) obj;
                definition24.boundTypes = ListUtils.plus((Collection) definition24.boundTypes, ClassRefs.of(AppSource.class));
                return UnitValue.INSTANCE;
            case 24:
                // The argument must be a ValueWrapper whose value is an ItemDescriptor; that
                // descriptor's data is returned instead of UnitValue.
                ItemDescriptor descriptor = (ItemDescriptor) ((ValueWrapper) obj).value;
                return descriptor.data;
            case 25:
                final AnimatedView animateFloat = (AnimatedView) obj;
                AnimationConfig.Companion.getClass();
                // Constant arguments are passed, so every kind-25 call applies the same settings
                // to the view.
                animateFloat.configure(0.1f, 3, 0);
                return UnitValue.INSTANCE;
            case 26:
                final DiagnosticScreen dialogBuilderList = (DiagnosticScreen) obj;
                // The screen's own context resolves every string resource in this branch, so the
                // texts follow that context's configuration.
                final Context context = dialogBuilderList.context;
                // The text item is added before the okay button, and the trailing 6 and 62 are
                // passed to DialogBuilders as they stand.
                DialogBuilders.addItem(dialogBuilderList, DialogItems.textItem(context, R.string.niagara_button_configure_title, dialogBuilderList, R.string.niagara_button_configure_summary), 6);
                DialogBuilders.addButton(dialogBuilderList, context.getText(R.string.button_okay), null, false, false, null, 62);
                return UnitValue.INSTANCE;
            case 27:
                final DiagnosticScreen dialogBuilderList2 = (DiagnosticScreen) obj;
                Context context2 = dialogBuilderList2.context;
                // Kind 27 sets the title, then a description with a help link, adds a continue
                // button and finally passes null to setExtra.
                dialogBuilderList2.setTitle(context2.getText(R.string.restore_membership));
                dialogBuilderList2.setDescription(context2.getText(R.string.restore_purchase_description), "https://help.app.example/article/138-restore-purchase");
                DialogBuilders.addButton(dialogBuilderList2, context2.getText(R.string.button_continue), null, false, false, null, 62);
                dialogBuilderList2.setExtra(null);
                return UnitValue.INSTANCE;
            case 28:
                final DiagnosticScreen dialogBuilderList3 = (DiagnosticScreen) obj;
                final Context context3 = dialogBuilderList3.context;
                // Same shape as kind 26, but built from the contact-support strings.
                DialogBuilders.addItem(dialogBuilderList3, DialogItems.textItem(context3, R.string.purchase_failed_button_contact, dialogBuilderList3, R.string.restore_purchase_contact_support), 6);
                DialogBuilders.addButton(dialogBuilderList3, context3.getText(R.string.button_okay), null, false, false, null, 62);
                return UnitValue.INSTANCE;
            default:
                // Reached for any kind outside 0 to 28, including negative values, so an
                // unexpected kind treats its argument as a Purchase.
                Purchase purchase = (Purchase) obj;
                return purchase.getDetails();
        }
    }
}
