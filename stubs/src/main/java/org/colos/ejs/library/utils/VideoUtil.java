// Stand-in for the runtime library's VideoUtil: no member of it is used here.
package org.colos.ejs.library.utils;

public class VideoUtil {}
