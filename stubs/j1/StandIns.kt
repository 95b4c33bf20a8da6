// Stand-in: outside code that no registry serves under this name.
package j1

class d_2
