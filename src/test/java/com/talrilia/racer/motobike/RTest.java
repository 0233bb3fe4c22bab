/*
 * Packages the app's resources with aapt, dumps the resulting resource table, and checks that each
 * static field of R's nested classes appears there under its id, package and type/name.
 */
package com.talrilia.racer.motobike;

import static org.junit.Assert.*;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Scanner;
import org.junit.Test;

public class RTest {
	@Test
	public void aaptPacksEveryIdOfR() throws Exception {
		assertEquals(0, new ProcessBuilder("aapt", "package", "-f", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res",
				"-I", "/usr/share/android-framework-res/framework-res.apk", "-F", "target/res.apk").inheritIO().start().waitFor());
		InputStream out = new ProcessBuilder("aapt", "dump", "resources", "target/res.apk").start().getInputStream();
		// The \A delimiter makes next() return the whole dump as one string.
		String dump = new Scanner(out).useDelimiter("\\A").next();
		for (Class<?> type : R.class.getClasses())
			for (Field id : type.getFields()) {
				String name = type.getSimpleName() + "/" + id.getName();
				// getInt(null) reads the field as static; %08x pads the id to eight hex digits.
				assertTrue(name, dump.contains(String.format("0x%08x com.talrilia.racer.motobike:%s:", id.getInt(null), name)));
			}
	}
}
