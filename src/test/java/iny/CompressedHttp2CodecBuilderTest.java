package iny;

import static org.junit.Assert.assertTrue;

import io.netty.handler.codec.http2.CompressorHttp2ConnectionEncoder;
import io.netty.handler.codec.http2.DelegatingDecompressorFrameListener;
import io.netty.handler.codec.http2.Http2FrameCodec;
import org.junit.Test;

public class CompressedHttp2CodecBuilderTest {

  // The built codec writes through the compressing encoder and reads through the decompressing
  // listener.
  @Test
  public void buildJoinsCompressionAndDecompression() {
    // Built with no options, so compression and decompression are expected by default.
    Http2FrameCodec codec = new CompressedHttp2CodecBuilder().build();
    assertTrue(codec.encoder() instanceof CompressorHttp2ConnectionEncoder);
    // The decompressing wrapper must be the decoder's outermost listener.
    assertTrue(codec.decoder().frameListener() instanceof DelegatingDecompressorFrameListener);
  }

}
