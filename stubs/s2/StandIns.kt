// Stand-in: outside code that no registry serves under this name.
package s2

class b_2
