package com.bumptech.glide.s.l;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates pools that use a factory when they are empty and a resetter when an instance is
 * released.
 */
public final class a {
  /**
   * One shared resetter serves every type through the unchecked cast in c(). It ignores its
   * argument, so that cast cannot fail at use.
   */
  private static final g_2<Object> a =
      new g_2<Object>() {

        @Override
        public void a(Object object) {
          // Do nothing.
        }
      };

  private a() {
    // Utility class.
  }

  private static <T extends f_2> c.h.j.e_2<T> a(
      c.h.j.e_2<T> pool, d_2<T> factory) {
    return b(pool, factory, c());
  }

  private static <T> c.h.j.e_2<T> b(
      c.h.j.e_2<T> pool, d_2<T> factory, g_2<T> resetter) {
    return new e_2<T>(pool, factory, resetter);
  }

  @SuppressWarnings("unchecked")
  private static <T> g_2<T> c() {
    return (g_2<T>) a;
  }

  /**
   * Returns a pool that keeps at most {@code maxPoolSize} released instances and creates new ones
   * with the factory when it is empty.
   *
   * @param maxPoolSize The maximum number of elements that can be stored in the pool.
   * @param factory The factory to use to create new instances.
   */
  public static <T extends f_2> c.h.j.e_2<T> d(int maxPoolSize,
      d_2<T> factory) {
    return a(new c.h.j.g_2<T>(maxPoolSize), factory);
  }

  /**
   * Returns a pool of lists that keeps at most 20 released lists.
   *
   * @param <T> The type of objects contained by the generated lists.
   */
  public static <T> c.h.j.e_2<List<T>> e() {
    return f(20);
  }

  /**
   * Returns a pool of lists. Lists are cleared when they are released to the pool.
   *
   * @param maxPoolSize The maximum number of lists that will be held in the pool.
   * @param <T> The type of objects contained by the generated lists.
   */
  public static <T> c.h.j.e_2<List<T>> f(int maxPoolSize) {
    return b(
        new c.h.j.g_2<List<T>>(maxPoolSize),
        new d_2<List<T>>() {
          @Override
          public List<T> a() {
            return new ArrayList<T>();
          }
        },
        new g_2<List<T>>() {
          @Override
          public void a(List<T> object) {
            // A list taken from this pool therefore starts empty.
            object.clear();
          }
        });
  }

  /** Implemented by pooled objects whose state is marked on release and on acquire. */
  public interface f_2 {
    /**
     * Returns the object that records whether this instance is currently released to a pool.
     */
    c_2 b();
  }

  /**
   * Allows resetting state on objects before they are re-used.
   *
   * @param <T> The type of object being reset.
   */
  @SuppressWarnings("WeakerAccess")
  public interface g_2<T> {
    void a(T object);
  }

  /**
   * A factory used to create new instances when the pool is empty.
   *
   * @param <T> The type of object being created.
   */
  @SuppressWarnings("WeakerAccess")
  public interface d_2<T> {
    T a();
  }

  /** Pool that falls back to a factory when empty and resets instances on release. */
  private static final class e_2<T> implements c.h.j.e_2<T> {
    private final c.h.j.e_2<T> c;
    private final d_2<T> a;
    private final g_2<T> b;

    e_2(
        c.h.j.e_2<T> pool, d_2<T> factory, g_2<T> resetter) {
      this.c = pool;
      this.a = factory;
      this.b = resetter;
    }

    @Override
    public boolean a(T instance) {
      if (instance instanceof f_2) {
        ((f_2) instance).b().b(true);
      }
      b.a(instance);
      // The instance is marked and reset before the backing pool decides whether to keep it, so an
      // instance it rejects, returned here as false, has still been marked and reset.
      return c.a(instance);
    }

    @SuppressWarnings("unchecked")
    @Override
    public T b() {
      // A null from the backing pool means it is empty. Only then is the factory called, and the
      // creation is logged only with verbose logging on for "FactoryPools".
      T result = c.b();
      if (result == null) {
        result = a.a();
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          Log.v("FactoryPools", "Created new " + result.getClass());
        }
      }
      // This runs for pooled and newly created instances alike, so every acquired f_2 gets
      // b(false), matching the b(true) applied in a(T).
      if (result instanceof f_2) {
        ((f_2) result).b().b(false);
      }
      return result;
    }
  }
}
