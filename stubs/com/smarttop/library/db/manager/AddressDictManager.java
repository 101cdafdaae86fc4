// Stand-in for smarttop AddressSelector: the address database manager; the stand-in's short address
// list is built into BottomDialog, so this holds nothing.
package com.smarttop.library.db.manager;

/**
 * Empty here; the library's manager queries its address database.
 */
public class AddressDictManager {
}
