// Stand-in for the LemuelCube library: serves class-path resources, decoding nothing.
package com.lemuellabs.security;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class LemuelCube {
	public static byte[] loadResource(String name) throws IOException {
		try (InputStream in = LemuelCube.class.getClassLoader().getResourceAsStream(name)) {
			if (in == null) {
				throw new FileNotFoundException(name);
			}
			return in.readAllBytes();
		}
	}
}
