package com.common.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * Reads lines terminated by {@code '\n'} or {@code "\r\n"} from an
 * {@code InputStream} and decodes each line with the given charset.
 */
class LineReader implements Closeable {
  private final InputStream in;
  private final Charset charset;

  /*
   * Buffered data is stored in {@code buffer}; it is set to null once the
   * reader has been closed.
   */
  private byte[] buffer;
  /** the buffer contains unread bytes buffer[position .. limit - 1] */
  private int position, limit;

  /**
   * @param stream the input stream to wrap.
   * @param charset must be {@code Charsets.UTF_8}.
   */
  public LineReader(InputStream stream, Charset charset) {
    // Default buffer of 8192 bytes.
    this(stream, 8192, charset);
  }

  /**
   * Constructor that allows the buffer capacity to be specified.
   */
  public LineReader(InputStream stream, int capacity, Charset charset) {
    if (stream == null || charset == null) {
      throw new NullPointerException();
    }
    if (capacity < 0) {
      throw new IllegalArgumentException("capacity <= 0");
    }
    // Only UTF-8 is accepted. Its multi-byte sequences never contain the bytes '\r' or '\n', so
    // terminators can be found by scanning raw bytes.
    if (!(charset.equals(Charsets.UTF_8))) {
      throw new IllegalArgumentException("Unsupported encoding");
    }

    this.in = stream;
    this.charset = charset;
    this.buffer = new byte[capacity];
  }

  /**
   * Closes this reader and the underlying stream. Closing an already
   * closed reader has no effect.
   */
  @Override
  public void close() throws IOException {
    // Locks on the stream, as readLine does, so close cannot null the buffer mid-read. The null
    // check makes a second close a no-op.
    synchronized (in) {
      if (buffer != null) {
        buffer = null;
        in.close();
      }
    }
  }

  /**
   * Reads the next line of text from this reader. A line is represented
   * as zero or more characters followed by {@code '\n'} or {@code
   * '\r\n'}. The string does not include the newline sequence.
   *
   * @return the contents of the line, not including any line-termination
   *         characters.
   *
   * @throws EOFException if the end of the stream is reached before a
   *         line terminator
   * @throws IOException for closed readers and underlying stream errors
   */
  public String readLine() throws IOException {
    synchronized (in) {
      // making sure that the stream is open
      if (buffer == null) {
        throw new IOException("LineReader is closed");
      }

      // attempting to read a line directly from the buffer
      if (this.position >= this.limit) {
        fillBuffer();
      }
      for (int i = this.position; i != this.limit; ++i) {
        if (buffer[i] == '\n') {
          int beforeNewline = i;
          // A CR is dropped only if it lies inside the current line. Example: bytes "ab\r\n" at
          // position 0 give i = 3, length 2, result "ab" and position 4.
          if (i != this.position && buffer[i - 1] == '\r') {
            beforeNewline--;
          }
          String res = new String(buffer, position, beforeNewline - position,
              charset.name());
          this.position = i + 1;
          return res;
        }
      }

      // The line spans several buffer fills; collect its bytes
      AByteArrayOutputStream out = new AByteArrayOutputStream(this.limit - this.position + 80);
      // Sized for the bytes left plus 80 bytes of slack for the rest of the line.
      loop: while (true) {
        out.write(buffer, this.position, this.limit - this.position);
        // Mark unterminated line in case fillBuffer throws EOFException or IOException.
        limit = -1;
        // If this throws, limit stays -1, so the next readLine refills instead of returning bytes
        // already copied into out. Those bytes are lost.
        fillBuffer();

        // Try to find LF in the remaining characters
        for (int i = this.position; i != this.limit; ++i) {
          if (buffer[i] == '\n') {
            // When LF is the first byte of a fill, nothing more is written. A CR that ended the
            // previous fill is removed by toString.
            if (i != this.position) {
              out.write(buffer, this.position, i - this.position);
            }
            this.position = i + 1;
            break loop;
          }
        }
      }

      return out.toString();
    }
  }

  /**
   * Replaces the buffer contents with newly read bytes.
   *
   * @throws EOFException if the end of the stream has been reached
   */
  private void fillBuffer() throws IOException {
    // Overwrites the whole buffer, so this is only called once every byte in position..limit has
    // been returned or copied.
    int result = in.read(buffer, 0, buffer.length);
    if (result == -1) {
      throw new EOFException();
    }
    this.position = 0;
    this.limit = result;
  }

  /**
   * A ByteArrayOutputStream whose {@code toString} decodes the collected
   * bytes with the reader's charset and drops a trailing CR.
   */
  private class AByteArrayOutputStream extends ByteArrayOutputStream {
    public AByteArrayOutputStream(int size) {
      super(size);
    }

    @Override public String toString() {
      // drop a trailing CR
      int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;

      try {
        // Only UTF-8 reaches here, and the Java platform must support it, so this exception cannot
        // occur.
        return new String(buf, 0, length, charset.name());
      } catch (UnsupportedEncodingException e) {
        throw new AssertionError(e);
      }
    }
  }
}
