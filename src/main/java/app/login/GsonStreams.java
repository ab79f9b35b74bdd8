/*
 * Adapts any Appendable into a java.io.Writer and reads or writes a single JsonElement through
 * Gson's built-in JSON_ELEMENT adapter. parseElement turns reader failures into Gson's unchecked
 * exceptions and maps an empty document to JsonNull, while writeElement lets IOException reach the
 * caller.
 */
package app.login;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import java.io.IOException;
import com.google.gson.JsonElement;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.JsonNull;
import java.io.Writer;

public final class GsonStreams {
    /**
     * Forwards every write to the target Appendable; flush and close do nothing, so the target's
     * lifecycle stays with whoever owns it.
     */
    private static final class AppendableWriter extends Writer {
        private final CharArraySequence buffer = new CharArraySequence();
        private final Appendable target;

        AppendableWriter(Appendable target) {
            this.target = target;
        }

        @Override
        public void write(char[] cbuf, int off, int len) throws IOException {
            // The single CharArraySequence is re-pointed at the caller's array on each call
            // instead of copying it; append takes an end index, so off=2, len=3 appends chars 2
            // through 4.
            buffer.chars = cbuf;
            target.append(buffer, off, off + len);
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }

        @Override
        public void write(int i) throws IOException {
            target.append((char) i);
        }

        /**
         * View over whatever array was last assigned; length reports the whole array, so only the
         * range passed to append is meaningful.
         */
        static class CharArraySequence implements CharSequence {
            char[] chars;

            @Override public int length() {
                return chars.length;
            }

            @Override public char charAt(int i) {
                return chars[i];
            }

            @Override public CharSequence subSequence(int start, int end) {
                return new String(chars, start, end - start);
            }
        }
    }

    public static Writer asWriter(Appendable appendable) {
        return appendable instanceof Writer ? (Writer) appendable : new AppendableWriter(appendable);
    }

    public static JsonElement parseElement(JsonReader jsonReader) throws JsonParseException {
        // lenient stays true only if peek throws EOFException before any token, meaning an empty
        // document; once peek succeeds it is cleared, so input ending mid-value, such as after an
        // opening brace, becomes a JsonSyntaxException.
        boolean lenient = true;
        try {
            jsonReader.peek();
            lenient = false;
            return TypeAdapters.JSON_ELEMENT.read(jsonReader);
        } catch (EOFException e) {
            // An empty document yields JsonNull instead of an error
            if (lenient) {
                return JsonNull.INSTANCE;
            }
            throw new JsonSyntaxException(e);
        } catch (MalformedJsonException e) {
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonIOException(e);
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    public static void writeElement(JsonElement element, JsonWriter jsonWriter)
            throws IOException {
        TypeAdapters.JSON_ELEMENT.write(jsonWriter, element);
    }
}
