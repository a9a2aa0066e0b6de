// Stand-in for the payments web SDK (com.pridalia, not available): the session controller.
package bridgecontroller

interface Controller
