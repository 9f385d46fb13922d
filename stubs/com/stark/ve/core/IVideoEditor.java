// Stand-in for the maker's video editor interface (com.stark.ve).
package com.stark.ve.core;

public interface IVideoEditor {
}
