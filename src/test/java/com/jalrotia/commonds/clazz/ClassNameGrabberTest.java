/*
 * Checks that ClassNameGrabber builds "package.FirstType" from Java source given as a String or as
 * UTF-8 bytes. It must throw IllegalStateException when either the package or a type declaration
 * is absent.
 */
package com.jalrotia.commonds.clazz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class ClassNameGrabberTest {
    
    @Test
    void obtainsPackageAndFirstTypeName() {
        // A package inside a block comment, a trailing line comment, an annotation and a javadoc
        // that mentions another class must all be skipped. The generic parameters and the second
        // class must not show up in the result.
        String source = "// header\n/*\n * package fake;\n */\npackage com.a.b; // trailing\n\nimport java.util.List;\n\n"
                + "@Deprecated\n/** public class Doc */\npublic final class Foo<T> extends Bar {\n}\nclass Second {}\n";
        assertEquals("com.a.b.Foo", ClassNameGrabber.obtainFromSourceCode(source));
        assertEquals("a.Foo", ClassNameGrabber.obtainFromSourceCode("package a;\nclass Foo{\n}\n"));
    }
    
    @Test
    void decodesBytesAsUtf8() {
        byte[] source = "package 中文.pkg;\n@interface Marker {}\n".getBytes(StandardCharsets.UTF_8);
        assertEquals("中文.pkg.Marker", ClassNameGrabber.obtainFromSourceCode(source));
    }
    
    @Test
    void failsWithoutPackageOrType() {
        // The first source has a type but no package; the second has a package and an import but
        // no type.
        assertThrows(IllegalStateException.class, () -> ClassNameGrabber.obtainFromSourceCode("public class A {}\n"));
        assertThrows(IllegalStateException.class, () -> ClassNameGrabber.obtainFromSourceCode("package a;\nimport b.C;\n"));
    }
}
