package pool;

import android.util.Log;

import j0.e_2;
import j0.g_2;

import java.util.ArrayList;
import java.util.List;

import pool.c_2;

/**
 * Provides a series of different {@link e_2} implementations.
 */
public final class Pools {

  /**
   * One shared stateless instance serves every element type, because reset never reads its
   * argument.
   */
  public static final Resetter<Object> NO_OP =
      new Resetter<Object>() {
        @Override
        public void reset(Object object) {
          // Do nothing.
        }
      };

  /**
   * Implement this interface so that a pool created with {@link #createPool(e_2, Factory)} marks
   * the object's state when it enters and leaves the pool.
   */
  public interface Poolable {
    /**
     * Returns the state holder of the object.
     *
     * <p>The state will be set to {@code false} when the object is acquired from the pool and to
     * {@code true} when the object is released back into the pool.
     */
    c_2 getPoolState();
  }

  /** Creates new objects to be returned by the pool. */
  public interface Factory<T> {
    T create();
  }

  /**
   * Resets an object before it is released back into the pool.
   */
  public interface Resetter<T> {
    void reset(T object);
  }

  /**
   * Wraps the given pool so that missing objects are created by the factory; released objects are
   * not reset.
   *
   * @param factory Creates new instances when the pool is empty.
   * @param <T> The type of object that should be pooled.
   */
  public static <T extends Poolable> e_2<T> createPool(e_2<T> pool, Factory<T> factory) {
    return createPoolWithResetter(pool, factory, Pools.<T>noOpResetter());
  }

  public static <T> e_2<T> createPoolWithResetter(e_2<T> pool, Factory<T> factory, Resetter<T> resetter) {
    return new ResettingPool<T>(pool, factory, resetter);
  }

  public static <T> Resetter<T> noOpResetter() {
    // The unchecked cast works for any T because NO_OP does nothing with the object it is given.
    return (Resetter<T>) NO_OP;
  }

  /**
   * Return a new pool with the given size.
   *
   * @param size Pool的大小
   * @param factory 生成新对象的接口
   * @param <T> 被池化的类型
   */
  public static <T extends Poolable> e_2<T> createPoolWithSize(int size, Factory<T> factory) {
    e_2<T> pain = new g_2<>(size);
    return createPool(pain, factory);
  }

  /**
   * Returns a new pool of {@link ArrayList}s with a maximum size of twenty.
   */
  public static <T> e_2<List<T>> createListPool() {
    // The pool created here holds at most twenty lists.
    return createListPoolWithSize(20);
  }

  /**
   * Returns a new bounded pool that contains {@link ArrayList}s; lists are cleared when released.
   *
   * @param size The maximum size of the pool.
   */
  public static <T> e_2<List<T>> createListPoolWithSize(int size) {
    return createPoolWithResetter(
        new g_2<List<T>>(size),
        new Factory<List<T>>() {
          @Override
          public List<T> create() {
            return new ArrayList<T>();
          }
        },
        new Resetter<List<T>>() {
          @Override
          public void reset(List<T> object) {
            // Clearing on release means every list handed out again is empty, while keeping its
            // existing capacity.
            object.clear();
          }
        });
  }

  /**
   * Wraps another pool. A miss is filled from the factory, and each release is reset before it is
   * passed on. The result of the wrapped pool's a is returned unchanged.
   */
  public static final class ResettingPool<T> implements e_2<T> {
    public final e_2<T> pool;
    public final Factory<T> factory;
    public final Resetter<T> resetter;

    public ResettingPool(e_2<T> pool, Factory<T> factory, Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }


    /**
     * Releases the object into the wrapped pool.
     *
     * <p>If the object implements {@link Poolable}, its state is marked as released before it is
     * reset.
     */
    @Override
    public boolean a(T instance) {
      // The object is marked as released before it is reset. Reset runs whether or not the wrapped
      // pool then accepts the object.
      if (instance instanceof Poolable) {
        ((Poolable) instance).getPoolState().b(true);
      }
      resetter.reset(instance);
      return pool.a(instance);
    }

    /**
     * Returns an already used object if available, otherwise creates a new object.
     *
     * <p>If the object to be returned implements {@link Poolable}, its state is marked as
     * acquired.
     *
     * @return A new or already used object ready to be reused.
     */
    @Override
    public T b() {
      // A null from the wrapped pool means it had nothing to give, so the factory supplies a new
      // object. The factory must not return null: with verbose logging on, the getClass call would
      // throw.
      T result = pool.b();
      if (result == null) {
        result = factory.create();
        // Level 2 is Log.VERBOSE, so this message appears only when that level is enabled for the
        // tag.
        if (Log.isLoggable("FactoryPools", 2)) {
          Log.v("FactoryPools", "Created new " + result.getClass());
        }
      }
      // Both reused and newly created objects are marked as acquired before they are returned.
      if (result instanceof Poolable) {
        ((Poolable) result).getPoolState().b(false);
      }
      return result;
    }
  }
}
