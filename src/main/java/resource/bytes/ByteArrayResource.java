/*
 * Wraps a byte array as a resource: c() reports byte[].class, get() returns the stored array, b()
 * gives its length, and recycle() does nothing.
 */
package resource.bytes;

import t3.k_2;

import z2.u_2;

/**
 * A resource wrapping a {@code byte[]}.
 */
public class ByteArrayResource implements u_2<byte[]> {
  public final byte[] data;

  public ByteArrayResource(byte[] data) {
    this.data = k_2.d(data);
  }

  @Override
  public Class<byte[]> c() {
    return byte[].class;
  }

  @Override
  public byte[] get() {
    return data;
  }

  @Override
  public int b() {
    return data.length;
  }

  @Override
  public void recycle() {
    // Nothing to do.
  }
}
