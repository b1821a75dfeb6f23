package com.torteren.bmonlinebasket;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.zip.DataFormatException;
import java.util.zip.GZIPInputStream;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class MonkeyUtility {
    private static MonkeyUtility m_sInstance;
     /**
      * Lazy singleton. synchronized makes concurrent first calls create only one instance.
      */
     static public synchronized MonkeyUtility getInstance()
    {
        if(m_sInstance == null) {
            m_sInstance = new MonkeyUtility();
        }
        return m_sInstance;
    }

    /**
     * Reads only the first zip entry. Returns null if there is no entry or it is a directory.
     * After an IOException it returns whatever text was read so far, which may be null. The entry
     * is read as UTF-8 text, so a character split between two reads stays whole. The zip stream,
     * and with it the given stream, is closed on return.
     */
    public String unpackZiptoJson(BufferedInputStream buffer_result) {
        String output_json = null;
        char qbuffer[] = new char[2048];
        try (ZipInputStream zis = new ZipInputStream(buffer_result)) {
            ZipEntry entry = zis.getNextEntry();
            if (entry != null && !entry.isDirectory()) {
                InputStreamReader reader = new InputStreamReader(zis, "UTF-8");
                int count;
                while (-1 != (count = reader.read(qbuffer))) {
                    if(output_json == null) {
                        output_json = new String(qbuffer, 0, count);
                    } else {
                        output_json += new String(qbuffer, 0, count);
                    }
                }
            }   else  {
                return null;
            }
        } catch (IOException e) {
             e.printStackTrace();
        }          // end of Try
        return output_json;
    }

    /**
     * Decompresses zlib data with Inflater. The output buffer starts at the input length and grows
     * as needed. Data that ends early or needs a preset dictionary throws DataFormatException.
     */
    public byte[] deflate(byte[] data ) throws IOException, DataFormatException
    {
        Inflater inflater = new Inflater();
        inflater.setInput(data);

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(data.length);
        byte[] buffer = new byte[1024];
        try {
            while (!inflater.finished()) {
                int count = inflater.inflate(buffer);
                if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    throw new DataFormatException("Incomplete zlib data");
                }
                outputStream.write(buffer, 0, count);
            }
        } finally {
            inflater.end();
        }
        outputStream.close();
        return outputStream.toByteArray();
    }


    /**
     * Returns null for input of 4 bytes or fewer, or when the gzip read fails.
     */
    public byte[] decompress(byte[] contentBytes) {
        // the first 4 bytes precede the gzip stream and are skipped
        if(contentBytes.length > 4) {
            try (GZIPInputStream gis = new GZIPInputStream(
                        new ByteArrayInputStream(contentBytes, 4 ,  contentBytes.length - 4 ))) {
                ByteArrayOutputStream os = new ByteArrayOutputStream();
                int b = 0;
                while (b != -1) {
                    b = gis.read();
                    if(b != -1) {
                        os.write(b);
                    }
                }
                os.close();
                return os.toByteArray();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
