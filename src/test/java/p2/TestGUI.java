package p2;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import junit.framework.TestCase;

/** este programa juega a través de la interfaz gráfica, como lo haría el jugador */
public class TestGUI extends TestCase
{
	private Sudoku	sudoku;
	private GUI		gui;
	
	@Override
	protected void setUp() throws Exception
	{
		sudoku = new Sudoku(GUI.JUEGO);
		SwingUtilities.invokeAndWait(() -> gui = new GUI(sudoku));
	}
	
	@Override
	protected void tearDown() throws Exception
	{
		SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(gui).dispose());
	}
	
////////////////////////////////////////////////// teclas y ratón ///////////////////////////////////////////////

	public void test001() throws Exception
	{
		// (0,2) está vacía; (1,2) tiene un 6 rojo
		tecla(KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED);
		tecla(KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED);
		tecla(KeyEvent.VK_RIGHT, KeyEvent.CHAR_UNDEFINED);
		tecla(KeyEvent.VK_LEFT, KeyEvent.CHAR_UNDEFINED);
		tecla(KeyEvent.VK_8, '8');
		assertEquals(8, sudoku.getValor(0, 2));
		
		// el 1 sería legal en (1,2) si no estuviera congelada
		tecla(KeyEvent.VK_RIGHT, KeyEvent.CHAR_UNDEFINED);
		tecla(KeyEvent.VK_1, '1');
		tecla(KeyEvent.VK_BACK_SPACE, '\b');
		assertEquals(6, sudoku.getValor(1, 2));
		
		tecla(KeyEvent.VK_LEFT, KeyEvent.CHAR_UNDEFINED);
		tecla(KeyEvent.VK_SPACE, ' ');
		assertEquals(0, sudoku.getValor(0, 2));
		tecla(KeyEvent.VK_8, '8');
		tecla(KeyEvent.VK_DELETE, KeyEvent.CHAR_UNDEFINED);
		assertEquals(0, sudoku.getValor(0, 2));
		tecla(KeyEvent.VK_8, '8');
		tecla(KeyEvent.VK_0, '0');
		assertEquals(0, sudoku.getValor(0, 2));
	}
	
	public void test002() throws Exception
	{
		// centro de la celda (7,3), que admite 2, 5 y 9
		click(10 + 7*30 + 15, 10 + 3*30 + 15);
		tecla(KeyEvent.VK_5, '5');
		assertEquals(5, sudoku.getValor(7, 3));
		
		// márgenes izquierdo y derecho: el cursor sigue en (7,3)
		click(5, 5);
		click(285, 100);
		tecla(KeyEvent.VK_9, '9');
		assertEquals(9, sudoku.getValor(7, 3));
		assertEquals(0, sudoku.getValor(0, 0));
	}
	
	public void test003() throws Exception
	{
		// el 3 ya está en la fila 0
		tecla(KeyEvent.VK_RIGHT, KeyEvent.CHAR_UNDEFINED);
		String antes = sudoku.toString();
		tecla(KeyEvent.VK_3, '3');
		
		JDialog dialogo = null;
		for (Window w : Window.getWindows())
		if (w instanceof JDialog && w.isShowing())
			dialogo = (JDialog) w;
		assertNotNull(dialogo);
		JOptionPane panel = (JOptionPane) dialogo.getContentPane().getComponent(0);
		assertEquals("mal: tablero[0][1] = 3", panel.getMessage());
		SwingUtilities.invokeAndWait(dialogo::dispose);
		assertEquals(antes, sudoku.toString());
	}
	
////////////////////////////////////////////////// paso atrás y paso adelante //////////////////////////////////

	public void test004() throws Exception
	{
		JFrame jf = (JFrame) SwingUtilities.getWindowAncestor(gui);
		JToolBar barra = (JToolBar) jf.getContentPane().getComponent(1);
		JButton atras = (JButton) barra.getComponent(0);
		JButton adelante = (JButton) barra.getComponent(1);
		
		// un 9 en (0,0) y un 8 en (0,2)
		tecla(KeyEvent.VK_9, '9');
		tecla(KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED);
		tecla(KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED);
		tecla(KeyEvent.VK_8, '8');
		
		SwingUtilities.invokeAndWait(() ->
		{
			atras.doClick();
			atras.doClick();
		});
		assertEquals(0, sudoku.getValor(0, 0));
		assertEquals(0, sudoku.getValor(0, 2));
		assertFalse(atras.isEnabled());
		
		SwingUtilities.invokeAndWait(adelante::doClick);
		assertEquals(9, sudoku.getValor(0, 0));
		assertEquals(0, sudoku.getValor(0, 2));
		assertTrue(adelante.isEnabled());
		
		// un paso nuevo descarta el que se podía rehacer
		tecla(KeyEvent.VK_4, '4');
		assertFalse(adelante.isEnabled());
	}
	
////////////////////////////////////////////////// útiles de prueba ///////////////////////////////////////////////

	private void tecla(int codigo, char c) throws Exception
	{
		KeyEvent e = new KeyEvent(gui, KeyEvent.KEY_PRESSED, 0, 0, codigo, c);
		// sin esperar, porque un mensaje modal no vuelve hasta que se cierra;
		// la espera vacía termina en cuanto la tecla está procesada o el mensaje abierto
		SwingUtilities.invokeLater(() ->
		{
			for (KeyListener l : gui.getKeyListeners())
				l.keyPressed(e);
		});
		SwingUtilities.invokeAndWait(() -> { });
	}
	
	private void click(int x, int y) throws Exception
	{
		MouseEvent e = new MouseEvent(gui, MouseEvent.MOUSE_CLICKED, 0, 0, x, y, 1, false);
		SwingUtilities.invokeAndWait(() ->
		{
			for (MouseListener l : gui.getMouseListeners())
				l.mouseClicked(e);
		});
	}
	
}
