// Stand-in: outside code that no registry serves under this name.
package g1

class c_2(val a: Any?)
