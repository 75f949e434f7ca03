/*
 * Samples video frames through MediaMetadataRetriever and streams them straight to the output file
 * as a GIF, with no frame list kept in memory. encode drives the flow: the first frame it gets
 * fixes the canvas size and triggers writeHeader, each frame then goes through writeFrame, and a
 * trailer byte closes the file. writeFrame builds a per-frame palette from 15-bit colour keys,
 * maps every pixel to a palette index and hands the indices to the nested Lzw encoder. Lzw packs
 * the variable-width codes into 255-byte sub-blocks. The setters should be called before encode,
 * since writeHeader and writeFrame read quality, repeatCount and frameRate while writing.
 */
package com.renvato.go.common.gif;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Takes frames of a video file every period between two times and writes them as an animated GIF
 * (GIF89a, one 256-colour palette per frame, LZW-compressed).
 */
public class GifVideoEncoder {
    /**
     * Opened with FileOutputStream in encode, so an existing file at this path is overwritten.
     */
    private final String outputPath;
    /** 1-100: the share of a frame's pixels counted to pick its palette (100 counts all). */
    private int quality = 100;
    /** Loop count written in the NETSCAPE2.0 block: 0 loops for ever, a negative count writes none. */
    private int repeatCount = 0;
    /** Frames per second shown. */
    private int frameRate = 1;
    /**
     * Optional; null means encode reports no progress.
     */
    private GifProgressListener progressListener;

    public GifVideoEncoder(String outputPath) {
        this.outputPath = outputPath;
    }

    /**
     * Clamped to 1..100, so writeFrame's step is 1 at 100, 2 at 50 and 100 at 1.
     */
    public void setQuality(int quality) {
        this.quality = Math.max(1, Math.min(100, quality));
    }

    /**
     * Stored as given; writeHeader writes it as 16 bits, so only the low 16 bits of a count reach
     * the file.
     */
    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void setFrameRate(int frameRate) {
        // The floor of 1 keeps the delay division in writeFrame from dividing by zero.
        this.frameRate = Math.max(1, frameRate);
    }

    public void setProgressListener(GifProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * Frames of the video at startMs, startMs + periodMs, ... before endMs. Returns false when the
     * video can't be read, no frame could be taken or the file can't be written.
     */
    public boolean encode(String videoPath, long startMs, long endMs, long periodMs) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // Ceiling of (endMs - startMs) / periodMs, so a frame is taken at startMs but never at
        // endMs: start 0, end 1000, period 300 gives (1000 + 299) / 300 = 4 frames at 0, 300, 600
        // and 900 ms. A period of zero or less, or an end before the start, gives no frames.
        int total = periodMs <= 0 ? 0 : (int) ((endMs - startMs + periodMs - 1) / periodMs);
        int written = 0;
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(outputPath))) {
            retriever.setDataSource(videoPath);
            int width = 0, height = 0;
            for (int i = 0; i < total; i++) {
                // The retriever takes microseconds, hence the factor 1000; with
                // OPTION_CLOSEST_SYNC the frame returned is the sync frame nearest that time.
                Bitmap frame = retriever.getFrameAtTime((startMs + i * periodMs) * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (frame != null) {
                    // The header can only be written once a real frame gives the size, so frames
                    // that come back null before it are skipped without output.
                    if (written == 0) {
                        width = frame.getWidth();
                        height = frame.getHeight();
                        writeHeader(out, width, height);
                    } else if (frame.getWidth() != width || frame.getHeight() != height) {
                        // GIF frames here all use the header's canvas size, so a later frame of
                        // another size is scaled to the first frame's size.
                        frame = Bitmap.createScaledBitmap(frame, width, height, true);
                    }
                    writeFrame(out, frame);
                    written++;
                }
                // Called once per sample time, including times whose frame was null, so current
                // always reaches total.
                if (progressListener != null) {
                    progressListener.onProgress(i + 1, total);
                }
            }
            // The GIF trailer; it is written even when no frame was written, and that file is
            // deleted below.
            out.write(0x3B);
        } catch (IOException | RuntimeException e) {
            // Any I/O or runtime failure, including a video the retriever cannot open, ends the
            // whole encode with false.
            return false;
        } finally {
            try {
                // Release failures are swallowed so that they cannot override the result.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        if (written == 0) {
            // A run with no frames leaves no empty or trailer-only file behind.
            new File(outputPath).delete();
        }
        return written > 0;
    }

    /**
     * Logical screen descriptor then, when repeatCount is 0 or more, the NETSCAPE2.0 application
     * extension: block 0x21 0xFF of 11 bytes, a 3-byte sub-block with id 1 and the 16-bit loop
     * count, and a zero terminator.
     */
    private void writeHeader(OutputStream out, int width, int height) throws IOException {
        out.write("GIF89a".getBytes("US-ASCII"));
        writeShort(out, width);
        writeShort(out, height);
        out.write(new byte[]{0, 0, 0}); // no global colour table, background 0, no aspect ratio
        if (repeatCount >= 0) {
            out.write(new byte[]{0x21, (byte) 0xFF, 0x0B});
            out.write("NETSCAPE2.0".getBytes("US-ASCII"));
            out.write(new byte[]{3, 1});
            writeShort(out, repeatCount);
            out.write(0);
        }
    }

    private void writeFrame(OutputStream out, Bitmap frame) throws IOException {
        int width = frame.getWidth(), height = frame.getHeight();
        int[] argb = new int[width * height];
        frame.getPixels(argb, 0, width, 0, 0, width, height);

        // palette: the 256 most frequent colours at 5 bits a channel
        int step = Math.max(1, Math.round(100f / quality));
        // One counter per 15-bit key, 32768 in all; pixels are sampled every step entries of the
        // row-major array.
        int[] counts = new int[1 << 15];
        for (int i = 0; i < argb.length; i += step) {
            counts[key(argb[i])]++;
        }
        Integer[] keys = new Integer[counts.length];
        for (int i = 0; i < keys.length; i++) {
            keys[i] = i;
        }
        // Sorts all 32768 keys by falling count; the first ones with a nonzero count, up to 256,
        // become the palette.
        Arrays.sort(keys, (a, b) -> counts[b] - counts[a]);
        int[] palette = new int[256];
        int colours = 0;
        while (colours < 256 && counts[keys[colours]] > 0) {
            palette[colours] = keys[colours];
            colours++;
        }

        // each pixel -> the nearest palette colour
        int[] nearest = new int[1 << 15];
        // Memo from key to palette index, -1 meaning not computed yet, so each distinct key is
        // searched once.
        Arrays.fill(nearest, -1);
        byte[] indices = new byte[argb.length];
        for (int i = 0; i < argb.length; i++) {
            int k = key(argb[i]);
            if (nearest[k] < 0) {
                int best = 0, bestDistance = Integer.MAX_VALUE;
                for (int c = 0; c < colours; c++) {
                    // Squared distance between 5-bit channels; ties keep the earlier, more
                    // frequent palette entry because only a strictly smaller distance replaces it.
                    int dr = (k >> 10) - (palette[c] >> 10), dg = (k >> 5 & 31) - (palette[c] >> 5 & 31), db = (k & 31) - (palette[c] & 31);
                    int distance = dr * dr + dg * dg + db * db;
                    if (distance < bestDistance) {
                        best = c;
                        bestDistance = distance;
                    }
                }
                nearest[k] = best;
            }
            indices[i] = (byte) nearest[k];
        }

        // graphic control extension: the frame's delay in hundredths of a second
        out.write(new byte[]{0x21, (byte) 0xF9, 4, 0});
        // Delay is 100 / frameRate hundredths of a second rounded: 1 fps gives 100, 3 fps gives
        // 33.
        writeShort(out, Math.round(100f / frameRate));
        out.write(new byte[]{0, 0});
        // image descriptor with a local colour table of 256 entries
        out.write(0x2C);
        writeShort(out, 0);
        writeShort(out, 0);
        writeShort(out, width);
        writeShort(out, height);
        // Sets the local-colour-table flag with size field 7, which in GIF means 2^(7 + 1) = 256
        // entries.
        out.write(0x80 | 7);
        for (int c = 0; c < 256; c++) {
            int k = palette[c];
            // Back from 5 to 8 bits with 4 added to land mid-bucket: a red of 255 has key bits 31
            // and is written as 31 << 3 | 4 = 252. Unused palette slots hold key 0 and come out as
            // 4, 4, 4.
            out.write((k >> 10) << 3 | 4);
            out.write((k >> 5 & 31) << 3 | 4);
            out.write((k & 31) << 3 | 4);
        }
        // LZW minimum code size 8, matching the 8-bit indices; Lzw therefore starts at 9-bit codes
        // with CLEAR 256 and END 257.
        out.write(8);
        new Lzw(out).encode(indices);
    }

    /**
     * Keeps the top 5 bits of red, green and blue (bits 23-19, 15-11, 7-3) and packs them as red
     * << 10 | green << 5 | blue; alpha is dropped.
     */
    private static int key(int argb) {
        return (argb >> 19 & 31) << 10 | (argb >> 11 & 31) << 5 | (argb >> 3 & 31);
    }

    /**
     * GIF stores 16-bit values little-endian: low byte first.
     */
    private static void writeShort(OutputStream out, int value) throws IOException {
        out.write(value & 0xFF);
        out.write(value >> 8 & 0xFF);
    }

    /** GIF's LZW for 8-bit pixels: variable code sizes up to 12 bits, packed in sub-blocks of 255 bytes. */
    private static class Lzw {
        /**
         * Codes 0-255 are the pixel values themselves, so new table codes start at END + 1 = 258
         * and stop below 4096, the 12-bit limit.
         */
        private static final int CLEAR = 256, END = 257, MAX_CODES = 4096;
        private final OutputStream out;
        private final byte[] block = new byte[255];
        /**
         * bits holds pending output bits from the low end up and bitCount says how many are valid;
         * blockSize counts bytes in the current sub-block.
         */
        private int blockSize, bits, bitCount;
        private int codeSize = 9, next = END + 1;
        /**
         * Set when a CLEAR is emitted because the table filled, so the next write resets codeSize
         * to 9.
         */
        private boolean cleared;

        Lzw(OutputStream out) {
            this.out = out;
        }

        void encode(byte[] pixels) throws IOException {
            Map<Integer, Integer> table = new HashMap<>();
            write(CLEAR);
            // Reads pixels[0] directly, so the array must hold at least one pixel.
            int prefix = pixels[0] & 0xFF;
            for (int i = 1; i < pixels.length; i++) {
                int pixel = pixels[i] & 0xFF;
                // The table key is prefix code times 256 plus the pixel; prefixes stay below 4096,
                // so the key fits easily in an int.
                Integer code = table.get(prefix << 8 | pixel);
                if (code != null) {
                    prefix = code;
                    continue;
                }
                write(prefix);
                // While codes remain, the new string gets the next code; once next reaches 4096
                // the table is emptied and a CLEAR sent instead, so decoding restarts from single
                // pixels.
                if (next < MAX_CODES) {
                    table.put(prefix << 8 | pixel, next++);
                } else {
                    table.clear();
                    next = END + 1;
                    cleared = true;
                    write(CLEAR);
                }
                prefix = pixel;
            }
            write(prefix);
            write(END);
            // Flushes the partial last byte; its unused high bits are zero.
            if (bitCount > 0) {
                put(bits);
            }
            flushBlock();
            // Zero-length sub-block that ends the frame's image data.
            out.write(0);
        }

        /** Writes a code at the current size, then widens the size once the table outgrows it. */
        private void write(int code) throws IOException {
            // Codes are packed least significant bit first, as GIF requires, and every full byte
            // goes out at once.
            bits |= code << bitCount;
            bitCount += codeSize;
            while (bitCount >= 8) {
                put(bits);
                bits >>>= 8;
                bitCount -= 8;
            }
            if (cleared) {
                codeSize = 9;
                cleared = false;
            } else if (next > (1 << codeSize) - 1 && codeSize < 12) {
                codeSize++;
            }
        }

        private void put(int b) throws IOException {
            block[blockSize++] = (byte) b;
            // A full sub-block is written at once, so blocks on the stream never exceed 255 bytes.
            if (blockSize == 255) {
                flushBlock();
            }
        }

        private void flushBlock() throws IOException {
            if (blockSize > 0) {
                // Each sub-block is its length byte followed by that many data bytes.
                out.write(blockSize);
                out.write(block, 0, blockSize);
                blockSize = 0;
            }
        }
    }
}
