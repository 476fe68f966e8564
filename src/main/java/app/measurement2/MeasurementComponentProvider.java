/*
 * Serves two separate jobs from one shared instance. get reads the
 * "measurement.upload.minimum_delay" setting, passing 500 as its default. wrapComponents rebuilds
 * a registrar's component list so that each named component is paired with a ComponentWrapper
 * around itself.
 */
package app.measurement2;

import app.measurement.Flags;
import app.measurement.ValueSupplier;

import com.google.android.gms.internal.measurement.g1_2;
import com.google.android.gms.internal.measurement.i1_2;
import com.google.firebase.components.ComponentRegistrar;

import components.ComponentInfo;

import wrappers.ComponentWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MeasurementComponentProvider implements ValueSupplier {
   public static final MeasurementComponentProvider INSTANCE = new MeasurementComponentProvider();

   @Override
   public Object get() {
      List ids = Flags.ALL;
      g1_2.m.get();
      // The setting is returned as a Long, so a value of any other type fails this cast.
      return (Long) i1_2.a.g(28, 500L, "measurement.upload.minimum_delay").get();
   }

   public List wrapComponents(ComponentRegistrar componentRegistrar) {
      List list = componentRegistrar.getComponents();
      ArrayList list2 = new ArrayList();
      Iterator iterator = list.iterator();

      while (iterator.hasNext()) {
         ComponentInfo component = (ComponentInfo) iterator.next();
         String name = component.name;
         // Unnamed components are added untouched, so the output keeps the input's order and size,
         // and an empty registrar yields an empty list.
         if (name != null) {
            // The copy keeps every other field of the original and adds a ComponentWrapper that
            // holds the name and the original component.
            ComponentInfo c = new ComponentInfo(name, component.interfaces, component.type, component.deps, component.flags, new ComponentWrapper(7, name, component), component.version);
            list2.add(c);
         } else {
            list2.add(component);
         }
      }

      return list2;
   }
}
