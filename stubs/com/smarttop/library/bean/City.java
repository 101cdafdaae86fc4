// Stand-in for smarttop AddressSelector: one address level picked in the dialog.
package com.smarttop.library.bean;

public class City {

    public String name;
}
