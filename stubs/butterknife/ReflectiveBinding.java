/*
 * Binds views and listeners by reflection from the annotations on one class's own fields and
 * methods. ButterKnife itself does this through binding classes generated at build time. Here,
 * annotated tells whether a class has anything to bind. bind sets the fields and listeners and
 * returns an Unbinder that undoes them, then calls the parent's. call matches listener arguments
 * to parameters by type when a listener fires. Generated bindings settle that match at build time.
 */
package butterknife;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

/**
 * Build compatibility, part of the ButterKnife stand-in: binds, by reflection, a class that carries
 * {@code @BindView}, {@code @BindViews} (on a List field), {@code @OnClick}, {@code @OnTextChanged} or {@code @OnCheckedChanged} but has no
 * binding class, as generated code would: a view missing for a field, or for a method not marked
 * {@code @Optional}, throws IllegalStateException; a listener calls the annotated method with the
 * listener's arguments its parameters take, matched by type in order.
 */
final class ReflectiveBinding {
  private ReflectiveBinding() {}

  static boolean annotated(Class<?> cls) {
    for (Field field : cls.getDeclaredFields()) {
      if (field.isAnnotationPresent(BindView.class) || field.isAnnotationPresent(BindViews.class)) return true;
    }
    for (Method method : cls.getDeclaredMethods()) {
      if (method.isAnnotationPresent(OnClick.class) || method.isAnnotationPresent(OnTextChanged.class)
          || method.isAnnotationPresent(OnCheckedChanged.class)) return true;
    }
    return false;
  }

  /** Binds {@code cls}'s own annotations on {@code target} (its superclasses are bound in {@code parent}). */
  static Unbinder bind(Class<?> cls, Object target, View source, Unbinder parent) throws IllegalAccessException {
    List<Runnable> unbind = new ArrayList<>();
    for (Field field : cls.getDeclaredFields()) {
      BindView bindView = field.getAnnotation(BindView.class);
      BindViews bindViews = field.getAnnotation(BindViews.class);
      if (bindView == null && bindViews == null) continue;
      field.setAccessible(true);
      String who = "field '" + field.getName() + "'";
      if (bindView != null) {
        field.set(target, Utils.findRequiredViewAsType(source, bindView.value(), who, field.getType()));
      } else {
        Class<?> type = (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
        Object[] views = new Object[bindViews.value().length];
        for (int i = 0; i < views.length; i++) {
          views[i] = Utils.findRequiredViewAsType(source, bindViews.value()[i], who, type);
        }
        field.set(target, Utils.listOf(views));
      }
      unbind.add(() -> {
        try {
          field.set(target, null);
        } catch (IllegalAccessException e) {
          throw new AssertionError(e);
        }
      });
    }
    for (Method method : cls.getDeclaredMethods()) {
      OnClick onClick = method.getAnnotation(OnClick.class);
      OnCheckedChanged onChecked = method.getAnnotation(OnCheckedChanged.class);
      OnTextChanged onText = method.getAnnotation(OnTextChanged.class);
      if (onClick == null && onChecked == null && onText == null) continue;
      method.setAccessible(true);
      boolean optional = method.isAnnotationPresent(Optional.class);
      String who = "method '" + method.getName() + "'";
      for (int id : onClick == null ? new int[0] : onClick.value()) {
        View view = optional ? source.findViewById(id) : Utils.findRequiredView(source, id, who);
        if (view == null) continue;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View v) {
            call(method, target, v);
          }
        });
        unbind.add(() -> view.setOnClickListener(null));
      }
      for (int id : onChecked == null ? new int[0] : onChecked.value()) {
        View view = optional ? source.findViewById(id) : Utils.findRequiredView(source, id, who);
        if (view == null) continue;
        ((CompoundButton) view).setOnCheckedChangeListener((button, isChecked) -> call(method, target, button, isChecked));
        unbind.add(() -> ((CompoundButton) view).setOnCheckedChangeListener(null));
      }
      for (int id : onText == null ? new int[0] : onText.value()) {
        View view = optional ? source.findViewById(id) : Utils.findRequiredView(source, id, who);
        if (view == null) continue;
        OnTextChanged.Callback callback = onText.callback();
        TextWatcher watcher = new TextWatcher() {
          @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (callback == OnTextChanged.Callback.BEFORE_TEXT_CHANGED) call(method, target, s, start, count, after);
          }

          @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (callback == OnTextChanged.Callback.TEXT_CHANGED) call(method, target, s, start, before, count);
          }

          @Override public void afterTextChanged(Editable s) {
            if (callback == OnTextChanged.Callback.AFTER_TEXT_CHANGED) call(method, target, s);
          }
        };
        ((TextView) view).addTextChangedListener(watcher);
        unbind.add(() -> ((TextView) view).removeTextChangedListener(watcher));
      }
    }
    return () -> {
      unbind.forEach(Runnable::run);
      parent.unbind();
    };
  }

  /** Calls {@code method} with, for each parameter, the first unused listener argument of its type. */
  private static void call(Method method, Object target, Object... args) {
    Class<?>[] types = method.getParameterTypes();
    Object[] params = new Object[types.length];
    boolean[] used = new boolean[args.length];
    for (int i = 0; i < types.length; i++) {
      Class<?> type = types[i] == int.class ? Integer.class : types[i] == boolean.class ? Boolean.class : types[i];
      for (int j = 0; j < args.length && params[i] == null; j++) {
        if (!used[j] && type.isInstance(args[j])) {
          used[j] = true;
          params[i] = args[j];
        }
      }
      if (params[i] == null) {
        throw new IllegalStateException("Parameter #" + (i + 1) + " of method '" + method.getName() + "' can't take the listener's arguments");
      }
    }
    try {
      method.invoke(target, params);
    } catch (InvocationTargetException e) {
      if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
      if (e.getCause() instanceof Error) throw (Error) e.getCause();
      throw new RuntimeException(e.getCause());
    } catch (IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }
}
